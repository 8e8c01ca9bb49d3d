package unnamed;

public interface EmptyMessageOrBuilder extends cjn
{
}
