package app.status2

/** Receives taps and long presses on the rows of a RecyclerView, by adapter position. */
interface RecyclerItemListener {
    fun onItemClick(position: Int)
    fun onItemLongClick(position: Int)
}
