/*
 * Holds a value and a suspending block, and runs the block on that value when invoked.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope

internal class ScopedSuspendBlock(private val value: Any?, private val block: suspend (Any?) -> Any?) {
    suspend operator fun invoke(scope: CoroutineScope) = block(value)
}
