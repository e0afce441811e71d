/* Stand-in back-end (see StandInServer): the endpoints of the article screens. */
package standin.server;

class ArticleApi {

    static void register(final StandInServer s) {
    }
}
