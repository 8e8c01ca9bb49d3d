package unnamed;

/**
 * The five values a virus row of bmbsvrdb is matched on: the CRC and the MD5 of four 20-byte samples.
 */
public final class VirusHashRecord {
    String crc;
    String hashTop;
    String hashMiddle1;
    String hashMiddle2;
    String hashEnd;
}
