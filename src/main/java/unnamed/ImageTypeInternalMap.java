/*
 * Value map that ImageType creates once, in its static initializer, as internalValueMap.
 */
package unnamed;

final class ImageTypeInternalMap implements EnumLiteMap<ImageType> {

   ImageTypeInternalMap() {
   }
}
