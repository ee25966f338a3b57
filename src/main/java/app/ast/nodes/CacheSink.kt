/*
 * Accepts pushed values; emit returns without reading, caching or forwarding them.
 */
package app.ast.nodes

class CacheSink : Emitter<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
