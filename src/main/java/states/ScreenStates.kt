/*
 * Declares two memberless singleton objects, InitialState and ReadyState, each one shared
 * instance.
 */
package states

object InitialState

object ReadyState
