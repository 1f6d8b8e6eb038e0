/*
 * The two selections screens record: a forward click and a back.
 */
package actions

enum class ClickAction { CLICK, BACK }
