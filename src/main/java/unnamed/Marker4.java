package unnamed;

public interface Marker4 {}
