/*
 * Enumerates the actions on a rule, with ACCEPT as its single value.
 */
package ui.rules

enum class RuleAction {
    ACCEPT
}
