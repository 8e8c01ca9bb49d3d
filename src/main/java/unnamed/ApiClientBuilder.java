package unnamed;

/** Builds a Play services API client of type C with options O (Play services are not rebuilt here). */
public class ApiClientBuilder<C, O> {
}
