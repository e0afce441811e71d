/* Stand-in back-end (see StandInServer): the endpoints of the product screens. */
package standin.server;

class ProductApi {

    static void register(final StandInServer s) {
    }
}
