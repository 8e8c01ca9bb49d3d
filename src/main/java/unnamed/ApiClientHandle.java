package unnamed;

<<<<<<< HEAD
/** The client a registration method registers its listener with. */
=======
/** A Play services API client as the registration methods hold it. */
>>>>>>> main
public interface ApiClientHandle {
}
