package sg.bigo.ads.common.download;

public class ResourceInfo {
}
