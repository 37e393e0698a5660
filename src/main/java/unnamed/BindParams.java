package unnamed;

/**
 * One row of a reward list: either a reward rule (its view type comes from the rule, set by
 * RewardTaskManager.applyViewType) or a plain row (head, foot, empty) given by its view type.
 */
public final class BindParams {
    private final PriceRule item;
    private final int viewType;

    public BindParams(PriceRule item) {
        this.item = item;
        this.viewType = item.getViewType();
    }

    // A plain row still holds a rule (an empty one): the adapters read every row's rule.
    public BindParams(int viewType) {
        this.item = new PriceRule();
        this.viewType = viewType;
    }

    public final PriceRule getItem() {
        return item;
    }

    public final PriceRule getRule() {
        return item;
    }

    public final PriceRule getPriceRule() {
        return item;
    }

    public final PriceRule getReward() {
        return item;
    }

    public final int getViewType() {
        return viewType;
    }

    public final int getKey() {
        return viewType;
    }
}
