package sg.bigo.ads.common.net.dispatch;

public class RequestDispatcher {
}
