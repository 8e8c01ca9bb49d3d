/*
 * Lists the image kinds whose wire numbers 0 to 4 Image writes for its type field. forNumber maps
 * a wire number back to its constant and returns null for any other value, which ImageBuilder then
 * keeps as an unknown field. internalValueMap is created once when the enum class loads.
 */
package unnamed;

public enum ImageType implements ProtocolMessageEnum {

    ICON(0, 0), SCREENSHOT(1, 1), SCREENSHOT_THUMBNAIL(2, 2), PROMO_BADGE(3, 3), BILING_ICON(4, 4);

    private final int index;
    /**
     * Package-visible so Image can read it directly when encoding; for every constant it equals
     * index.
     */
    final int number;
    private static final ImageType[] VALUES = { ImageType.ICON, ImageType.SCREENSHOT, ImageType.SCREENSHOT_THUMBNAIL, ImageType.PROMO_BADGE, ImageType.BILING_ICON };
    private static EnumLiteMap<ImageType> internalValueMap;
    
    static {
    	internalValueMap = new ImageTypeInternalMap();
    }

    private ImageType(int index, int number) {
       this.index = index;
       this.number = number;
    }

    public static ImageType forNumber(int number) {
       switch(number) {
       case 0:
          return ICON;
       case 1:
          return SCREENSHOT;
       case 2:
          return SCREENSHOT_THUMBNAIL;
       case 3:
          return PROMO_BADGE;
       case 4:
          return BILING_ICON;
       default:
          return null;
       }
    }

    public final int getNumber() {
       return this.number;
    }

}
