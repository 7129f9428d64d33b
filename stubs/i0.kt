// Stand-in for the media player library's load info (i0).
package i0

class u_2
