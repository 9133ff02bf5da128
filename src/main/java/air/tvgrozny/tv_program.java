/*
 * Reuses the tv_news WebView screen and changes only the address it loads.
 */
package air.tvgrozny;

//ТВ программа: страница в WebView, как в tv_news
public class tv_program extends tv_news {

    {
        url = "http://devstudio.example/m/tv/program/index.php";
    }
}
