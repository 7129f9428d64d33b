// Stand-in for the media player library's position value holder (X0).
package X0

class E_2(val c: Any?)
