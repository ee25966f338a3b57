// Stand-in for the outside kit library's emitter, which no registry serves: only the members
// that app.ast.nodes uses.
package kit.emit

import kit.core.Context

interface Emitter {
    fun emit(value: Any?, context: Context): Any?

    /** The kinds of sink info that block and list nodes carry; nothing here reads them. */
    class BlockSink

    class TypedSink

    class ListSink
}
