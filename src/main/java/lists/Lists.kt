package lists

/** The list's first element; an empty list throws NoSuchElementException. */
fun <T> firstElement(list: List<T>): T = list.first()
