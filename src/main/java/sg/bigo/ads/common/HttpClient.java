package sg.bigo.ads.common;

public class HttpClient {
}
