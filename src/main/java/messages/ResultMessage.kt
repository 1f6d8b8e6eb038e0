/*
 * Immutable wrapper of one message string, with data-class equality.
 */
package messages

data class ResultMessage(val message: String)
