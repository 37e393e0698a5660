package unnamed;

public class RewardItem {
}
