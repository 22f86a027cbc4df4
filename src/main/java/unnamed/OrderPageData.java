package unnamed;

/** The paging state a list view hands to its BaseListAdapter. */
public class OrderPageData {
}
