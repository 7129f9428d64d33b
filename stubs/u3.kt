// Stand-in for a component source and component (u3).
package u3

interface b

class c_2
