package consent2

/**
 * A row that opens to show more: its dropdown is shown while [isExpanded].
 */
interface Expandable {
    var isExpanded: Boolean
}
