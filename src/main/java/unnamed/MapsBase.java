package unnamed;

class MapsBase {
}
