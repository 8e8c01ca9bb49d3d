/*
 * Empty EnumLiteMap installed as ContentType's internalValueMap; it declares no members.
 */
package unnamed;

final class ContentTypeMap implements EnumLiteMap<ContentType>
{
}
