package unnamed;

public class Query {
}
