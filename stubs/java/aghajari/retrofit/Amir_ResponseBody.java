// Stand-in for the B4A library aghajari.retrofit.Amir_ResponseBody: the body of a successful HTTP answer.
package aghajari.retrofit;

public class Amir_ResponseBody {
    private final String text;

    public Amir_ResponseBody(String text) {
        this.text = text;
    }

    /** The body as text. */
    public String getString() {
        return text;
    }
}
