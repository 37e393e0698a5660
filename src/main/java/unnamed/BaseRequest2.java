package unnamed;

public class BaseRequest2 {
}
