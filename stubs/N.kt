// Stand-in for a media player library event (N).
package N

class c_2
