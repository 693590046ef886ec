// Stands in for kotlinx-coroutines' internal kotlinx.coroutines.internal.Symbol.
package concurrent.context

/** A named marker object, compared by identity. */
class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
