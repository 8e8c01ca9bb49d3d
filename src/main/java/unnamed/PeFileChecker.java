/*
 * Decides whether a file is a Windows PE executable whose data ends exactly at its last section
 * and that has a zero security directory entry. isPeExecutable first checks the given header bytes
 * for the MZ mark. It then reopens the file by path, follows the offset stored at 0x3C to the PE
 * signature, and lets readPeSectionInfo walk the COFF header, the section table and the optional
 * header's data directories. Most fields are read one byte at a time, formatted as hex and parsed
 * back as little-endian. Read failures mostly become -1 or false rather than exceptions.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class PeFileChecker
{
  /**
   * Two-byte reference mark that is compared with the first two bytes of the header.
   */
  public static final byte[] MZ_SIGNATURE;
  
  static
  {
    byte[] signature = new byte[2];
    signature[0] = 77;
    signature[1] = 90;
    MZ_SIGNATURE = signature;
  }
  
  // Accepts "MZ" in either byte order.
  private static boolean hasMzSignature(byte[] bytes)
  {
    try
    {
      // A null or one-byte header throws inside the try and yields false.
      if ((bytes[0] != MZ_SIGNATURE[0]) || (bytes[1] != MZ_SIGNATURE[1]))
      {
        if (bytes[0] != MZ_SIGNATURE[1]) {
          return false;
        }
        if (bytes[1] != MZ_SIGNATURE[0]) {
          return false;
        }
      }
      return true;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      return false;
    }
  }
  
  /**
   * header must hold the file's first bytes, while the path is opened separately, so both must
   * describe the same file; short-circuiting skips all file access when the mark is absent.
   */
  public static boolean isPeExecutable(String path, byte[] header)
    throws IOException
  {
    return (hasMzSignature(header)) && (hasPeSignature(path));
  }
  
  private static boolean hasPeSignature(String path)
    throws IOException
  {
    RandomAccessFile file = null;
    try
    {
      file = new RandomAccessFile(path, "r");
      // If the offset lookup fails it returns -1, seek then throws and the catch reports false;
      // readInt reads big-endian, so the constant below matches the signature bytes in file order.
      file.seek(readPeHeaderOffset(path));
      // "PE\0\0"
      if (file.readInt() != 1346699264) {
        return false;
      }
      // Negated, so this is true only when readPeSectionInfo shows the file ending at its last
      // section with a zero security directory offset and size, or when that check throws.
      return !isChecksumValid(path);
    }
    catch (Exception exception)
    {
      return false;
    }
    finally
    {
      if (file != null) {
        file.close();
      }
    }
  }
  
  /**
   * Yields two uppercase hex characters per byte; masking with 0xFF makes negative bytes give 80
   * to FF instead of a sign-extended value.
   */
  private static char[] bytesToHexChars(byte[] bytes)
  {
    StringBuilder builder = new StringBuilder();
    int length = bytes.length;
    int i = 0;
    while (i < length)
    {
      int value = bytes[i];
      builder.append(String.format("%02X", new Object[] { Integer.valueOf(value & 0xFF) }));
      i += 1;
    }
    return builder.toString().toCharArray();
  }
  
  /**
   * Reads only the first two bytes; it turns the optional header magic into a string that can be
   * compared.
   */
  private static String bytesToHexString(byte[] bytes)
  {
    StringBuilder builder = new StringBuilder();
    int i = 0;
    while (i < 2)
    {
      int value = bytes[i];
      builder.append(String.format("%02X", new Object[] { Integer.valueOf(value & 0xFF) }));
      i += 1;
    }
    return new String(builder);
  }
  
  /**
   * Returns the index at which digit appears in the table, or 0 when it appears nowhere; the loop
   * always scans all 16 entries.
   */
  private static int hexDigitValue(char digit)
  {
    char[] digits = { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70 };
    int result = 0;
    int i = 0;
    while (i < 16)
    {
      int value = result;
      if (digit == digits[i]) {
        value = i;
      }
      i += 1;
      result = value;
    }
    return result;
  }
  
  /**
   * Undoes little-endian order: bytes 34 12 give "3412", which is reordered to "1234", and weights
   * 16^3 down to 16^0 then give 0x1234 = 4660.
   */
  private static int parseHexWordLE(char[] hexChars)
  {
    char[] ordered = new char[4];
    ordered[0] = hexChars[2];
    ordered[1] = hexChars[3];
    ordered[2] = hexChars[0];
    ordered[3] = hexChars[1];
    int i = 0;
    int result = 0;
    while (i < 4)
    {
      result = (int)(result + Math.pow(16.0D, Math.abs(i - 3)) * hexDigitValue(ordered[i]));
      i += 1;
    }
    return result;
  }
  
  /**
   * Works like the word version on four bytes: 80 00 00 00 becomes "00000080", which is 128. Sums
   * above Integer.MAX_VALUE are clamped by the double-to-int cast.
   */
  private static int parseHexDwordLE(char[] hexChars)
  {
    char[] ordered = new char[8];
    ordered[0] = hexChars[6];
    ordered[1] = hexChars[7];
    ordered[2] = hexChars[4];
    ordered[3] = hexChars[5];
    ordered[4] = hexChars[2];
    ordered[5] = hexChars[3];
    ordered[6] = hexChars[0];
    ordered[7] = hexChars[1];
    int i = 0;
    int result = 0;
    while (i < 8)
    {
      result = (int)(result + Math.pow(16.0D, Math.abs(i - 7)) * hexDigitValue(ordered[i]));
      i += 1;
    }
    return result;
  }
  
  /**
   * Each call opens its own file handle; any read error, including reading past the end, returns
   * -1 instead of throwing, so callers receive -1 as the field value.
   */
  private static int readDwordAt(String path, int offset)
    throws IOException
  {
    RandomAccessFile file = null;
    try
    {
      file = new RandomAccessFile(path, "r");
      byte[] bytes = new byte[4];
      for (int i = 0; i < 4; i++)
      {
        file.seek(offset + i);
        bytes[i] = file.readByte();
      }
      return parseHexDwordLE(bytesToHexChars(bytes));
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      return -1;
    }
    finally
    {
      if (file != null) {
        file.close();
      }
    }
  }
  
  // Reads e_lfanew, the PE header offset stored at 0x3C.
  private static int readPeHeaderOffset(String path)
    throws IOException
  {
    RandomAccessFile file = null;
    try
    {
      file = new RandomAccessFile(path, "r");
      byte[] bytes = new byte[4];
      for (int i = 0; i < 4; i++)
      {
        // 60 is 0x3C; a file shorter than 64 bytes makes readByte fail, and the method returns -1.
        file.seek(i + 60);
        bytes[i] = file.readByte();
      }
      return parseHexDwordLE(bytesToHexChars(bytes));
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      return -1;
    }
    finally
    {
      if (file != null) {
        file.close();
      }
    }
  }
  
  /**
   * Returns false only when the file length equals the last section end and the security directory
   * offset and size are both 0, or on an exception. Example: sections ending at 1536 in a
   * 1536-byte file with no directory data give false; fewer than five directories leave -1 entries
   * and give true.
   */
  private static boolean isChecksumValid(String path)
  {
    try
    {
      int[] info = readPeSectionInfo(path, readPeHeaderOffset(path));
      if ((info[4] == info[0]) && (info[2] == 0) && (info[3] == 0)) {
        return false;
      }
      return true;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      return false;
    }
  }
  
  /**
   * Two-byte counterpart of readDwordAt, returning -1 on failure in the same way.
   */
  private static int readWordAt(String path, int offset)
    throws IOException
  {
    RandomAccessFile file = null;
    try
    {
      file = new RandomAccessFile(path, "r");
      byte[] bytes = new byte[2];
      for (int i = 0; i < 2; i++)
      {
        file.seek(offset + i);
        bytes[i] = file.readByte();
      }
      return parseHexWordLE(bytesToHexChars(bytes));
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      return -1;
    }
    finally
    {
      if (file != null) {
        file.close();
      }
    }
  }
  
  /*
   * Result: [0] end of the section with the highest raw data offset,
   * [1] distance from that end to the security directory, [2] security
   * directory offset, [3] security directory size, [4] file length.
   */
  private static int[] readPeSectionInfo(String path, int peOffset)
  {
    // Every slot starts at -1, so any early return leaves the unread fields at -1; only the file
    // length is filled in before parsing.
    int[] info = { -1, -1, -1, -1, -1 };
    // The COFF header follows the four signature bytes: NumberOfSections is at +6,
    // SizeOfOptionalHeader at +20, and the optional header starts at +24.
    int optionalHeaderSizeOffset = peOffset + 20;
    int fileLength = info[4] = (int)new File(path).length();
    int sectionCountOffset = peOffset + 4 + 2;
    int sectionCount;
    int optionalHeaderOffset;
    int sectionTableOffset;
    int[] rawDataOffsets;
    int[] rawDataSizes;
    try
    {
      sectionCount = readWordAt(path, sectionCountOffset);
      int optionalHeaderSize = readWordAt(path, optionalHeaderSizeOffset);
      optionalHeaderOffset = peOffset + 24;
      // The section table starts right after the optional header; each entry is 40 bytes, with
      // SizeOfRawData at +16 and PointerToRawData at +20.
      sectionTableOffset = optionalHeaderSize + optionalHeaderOffset;
      rawDataOffsets = new int[sectionCount];
      rawDataSizes = new int[sectionCount];
    }
    catch (IOException exception)
    {
      exception.printStackTrace();
      return info;
    }
    try
    {
      for (int i = 0; i < sectionCount; i++) {
        rawDataOffsets[i] = readDwordAt(path, sectionTableOffset + 20 + i * 40);
      }
    }
    catch (IOException exception)
    {
      exception.printStackTrace();
      return info;
    }
    try
    {
      for (int i = 0; i < sectionCount; i++) {
        rawDataSizes[i] = readDwordAt(path, 16 + sectionTableOffset + i * 40);
      }
    }
    catch (IOException exception)
    {
      exception.printStackTrace();
      return info;
    }
    try
    {
      // The section with the largest raw data offset is taken as the one that ends the image data;
      // on a tie the earliest index is kept.
      int lastSection = indexOfMax(rawDataOffsets);
      byte[] magic = new byte[2];
      RandomAccessFile file = new RandomAccessFile(path, "r");
      try
      {
        for (int i = 0; i < 2; i++)
        {
          file.seek(optionalHeaderOffset + i);
          magic[i] = file.readByte();
        }
      }
      catch (IOException exception)
      {
        file.close();
        throw exception;
      }
      String magicHex = bytesToHexString(magic);
      int rvaCountOffset;
      // The magic 0x10B (PE32) or 0x20B (PE32+) reads as 0B01 or 0B02 in file order; any other
      // value returns without filling the section or directory fields.
      if (magicHex.equals("0B01"))
      {
        // NumberOfRvaAndSizes sits 92 bytes into a PE32 optional header (24 + 92 = 116) and 108
        // bytes into a PE32+ one (24 + 108 = 132).
        rvaCountOffset = peOffset + 116;
      }
      else
      {
        if (!magicHex.equals("0B02"))
        {
          file.close();
          return info;
        }
        rvaCountOffset = peOffset + 132;
      }
      int rvaCount = readDwordAt(path, rvaCountOffset);
      // A count outside 0 to 16, including -1 from a failed read, leaves info[0] through info[3]
      // at -1.
      if ((rvaCount >= 0) && (rvaCount <= 16))
      {
        int directoryOffset = rvaCountOffset + 4;
        // Each directory entry is 8 bytes. With fewer than five entries there is no security
        // directory, and info[2] and info[3] stay -1.
        if (rvaCount >= 5)
        {
          // security directory is entry 4
          directoryOffset += 32;
          int securityOffset = readDwordAt(path, directoryOffset);
          int securitySize = readDwordAt(path, directoryOffset + 4);
          info[2] = securityOffset;
          info[3] = securitySize;
        }
        int sectionEnd = rawDataOffsets[lastSection] + rawDataSizes[lastSection];
        info[0] = sectionEnd;
        // info[1] is set only when the security data lies at or after the section end; a file no
        // longer than the section end gets 0.
        if (sectionEnd < fileLength)
        {
          if (info[2] >= sectionEnd) {
            info[1] = info[2] - sectionEnd;
          }
          file.close();
          return info;
        }
        info[1] = 0;
        file.close();
        return info;
      }
      file.close();
      return info;
    }
    catch (IOException exception)
    {
      exception.printStackTrace();
      return info;
    }
  }
  
  /**
   * Returns the first index of the largest value; an empty array throws.
   */
  private static int indexOfMax(int[] values)
  {
    int max = values[0];
    int index = 0;
    int i = 0;
    while (i < values.length)
    {
      if (values[i] > max)
      {
        max = values[i];
        index = i;
      }
      i += 1;
    }
    return index;
  }
}
