package ranking;

/** An item that may carry a priority; RecordComparator.byStatus puts prioritised items first. */
public interface RankedItem {
    boolean hasPriority();

    Priority getPriority();

    /** A priority level; a lower number ranks first. */
    interface Priority {
        int getNumber();
    }
}
