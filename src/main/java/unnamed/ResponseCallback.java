package unnamed;

/**
 * Receives the answer to one request of a ClientLoginSession's group: the response message of the
 * matching response item, or null when the item holds none.
 */
interface ResponseCallback {
   void onResult(Object result);
}
