package region

/**
 * Where the device is, as far as privacy laws go; [applies] is the region's code for the consent
 * server (1 EU, 2 California, 0 elsewhere, -1 unknown).
 */
enum class Region(val applies: Int) {
    EU(1),
    US_CA(2),
    OTHER(0),
    UNKNOWN(-1)
}
