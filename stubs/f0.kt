// Stand-in for the media player library's load data (f0).
package f0

class g_2(val a_3: Int)
