// Stand-in for an immutable list and its builder (z1).
package z1

class a0_2(items: List<Any?>) : List<Any?> by items

class I_2 {
    private val items = ArrayList<Any?>()

    fun b(item: Any?): I_2 {
        items.add(item)
        return this
    }

    fun f() = a0_2(items.toList())

    companion object {
        fun j() = I_2()
    }
}
