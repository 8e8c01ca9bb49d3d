package unnamed;

public interface SearchResponseOrBuilder extends cjn
{
}
