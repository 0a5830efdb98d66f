package functions

/** Takes two values and gives back a result, like an activity result's code and data. */
fun interface PairConsumer<A, B, R> {
    fun accept(first: A, second: B): R
}
