// Stand-in for the outside kit library's context, which no registry serves: app.ast only passes it on.
package kit.core

class Context
