/*
 * Lists the content kinds used by AppEvent's type field, each with a wire number equal to its
 * position from 0 to 4. forNumber maps a number back to its constant and returns null for any
 * other number.
 */
package unnamed;

public enum ContentType implements ProtocolMessageEnum
{
    NONE(0, 0), 
    APPLICATION(1, 1), 
    RINGTONE(2, 2), 
    WALLPAPER(3, 3), 
    GAME(4, 4);
    
    private final int value;
    /**
     * number is what AppEvent writes on the wire for its type field; value holds the same number
     * for every constant.
     */
    final int number;
    private static final ContentType[] VALUES;
    private static EnumLiteMap<ContentType> internalValueMap;
    
    public static ContentType forNumber(final int n) {
        switch (n) {
            case 0: {
                return ContentType.NONE;
            }
            case 1: {
                return ContentType.APPLICATION;
            }
            case 2: {
                return ContentType.RINGTONE;
            }
            case 3: {
                return ContentType.WALLPAPER;
            }
            case 4: {
                return ContentType.GAME;
            }
            default: {
                return null;
            }
        }
    }
    
    @Override
    public final int getNumber() {
        return this.number;
    }
    
    private ContentType(final int value, final int number) {
        this.value = value;
        this.number = number;
    }
    
    static {
        VALUES = new ContentType[] { ContentType.NONE, ContentType.APPLICATION, ContentType.RINGTONE, ContentType.WALLPAPER, ContentType.GAME };
        ContentType.internalValueMap = new ContentTypeMap();
    }
}
