/*
 * Title screen: it wires click listeners to a "next" button, four logos and two text views, and
 * reveals the "next" button two seconds after creation. Tapping a logo swaps the background image,
 * shows the info panel and fills one of the two text views with HTML credit text and a link, while
 * recording in coklikniete which logo was tapped. Tapping a text view then opens a web page in an
 * external viewer. For tv_info the page is chosen by that recorded value, and for tv_info_pomorze
 * it is fixed. The "next" button starts the main menu for a result, and this screen closes itself
 * when the menu reports result code 100.
 */
package com.caltator.tajemnicepomorza;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class StronaTytulowa extends Activity implements View.OnClickListener {

    private ImageButton ib_dalej;
    private ImageView logo_main;
    private ImageView logo_walkowska;
    private ImageView logo_walkapps;
    private ImageView logo_pomeranus;
    private RelativeLayout info;
    private ImageView iV_tlo;
    private TextView tv_info;
    private TextView tv_info_pomorze;
    /**
     * Records which logo last filled tv_info: 0 for logo_walkowska, 1 for logo_walkapps, 2 for
     * logo_pomeranus. It starts at 0, so a tv_info tap before any logo tap opens the same page as
     * the logo_walkowska case.
     */
    private int coklikniete = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.strona_tytulowa);

        // obsługa przycisków na stronie tytułowej
        ib_dalej = (ImageButton) findViewById(R.id.ib_dalej);
        ib_dalej.setOnClickListener(this);
        logo_main = (ImageView) findViewById(R.id.logo_main);
        logo_main.setOnClickListener(this);
        iV_tlo = (ImageView) findViewById(R.id.iV_tlo);
        logo_pomeranus = (ImageView) findViewById(R.id.logo_pomeranus);
        logo_pomeranus.setOnClickListener(this);
        logo_walkowska = (ImageView) findViewById(R.id.logo_walkowska);
        logo_walkowska.setOnClickListener(this);
        logo_walkapps = (ImageView) findViewById(R.id.logo_walkapps);
        logo_walkapps.setOnClickListener(this);
        tv_info = (TextView) findViewById(R.id.tv_info);
        tv_info.setOnClickListener(this);
        tv_info_pomorze = (TextView) findViewById(R.id.tv_info_pomorze);
        tv_info_pomorze.setOnClickListener(this);
        info = (RelativeLayout) findViewById(R.id.rl_info);

        // The Handler is created on the UI thread running onCreate, so the delayed Runnable runs
        // there too and may touch the view; ib_dalej becomes visible 2000 ms after creation.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                ib_dalej.setVisibility(View.VISIBLE);
            }
        }, 2000);

    }

    public void onClick(View v) {
        String text;
        String urli;
        switch (v.getId()) {

            // Unlike the other logos, this one writes into tv_info_pomorze, blanks tv_info and
            // leaves coklikniete unchanged, so a later tv_info tap still follows the previous
            // logo.
            case R.id.logo_main:
                iV_tlo.setImageResource(R.drawable.tlo_pomorz);
                info.setVisibility(View.VISIBLE);
                text = "Aplikacja została wykonana dzięki dotacji Urzędu Marszałkowskiego Województwa Zachodniopomorskiego.<br/><a href='http://www.wzp.pl'>www.wzp.pl</a>";
                tv_info.setText("");
                // Html.fromHtml turns the br tag into a line break and the anchor into a link
                // span; the actual navigation happens when the whole text view is tapped, in the
                // tv_info_pomorze case below.
                tv_info_pomorze.setText(Html.fromHtml(text));
                break;

            case R.id.logo_pomeranus:
                iV_tlo.setImageResource(R.drawable.tlo_pomeranus);
                info.setVisibility(View.VISIBLE);
                text = "Projekt realizowany przez Fundację Przykładową NORDA.<br/><a href='http://www.fundacja.example'>www.fundacja.example</a>";
                tv_info.setText(Html.fromHtml(text));
                tv_info_pomorze.setText("");
                coklikniete = 2;
                break;

            case R.id.logo_walkowska:
                iV_tlo.setImageResource(R.drawable.tlo_walkowska);
                info.setVisibility(View.VISIBLE);
                text = "Zawartość merytoryczna aplikacji oraz projekt graficzny " +
                        "na podstawie książki Jana Nowaka pod tym samym tytułem, " +
                        "wydanej przez Wydawnictwo Przykładowe.<br/>" +
                        "<a href='http://www.wydawca.example'>www.wydawca.example</a>";
                tv_info.setText(Html.fromHtml(text));
                tv_info_pomorze.setText("");
                coklikniete = 0;
                break;

            case R.id.logo_walkapps:
                iV_tlo.setImageResource(R.drawable.tlo_walkapps);
                info.setVisibility(View.VISIBLE);
                text = "Opracowanie informatyczne i udostępnienie.<br/>" +
                        "<a href='http://www.studio.example'>Studio.example</a>" +
                        " / Studio";
                tv_info.setText(Html.fromHtml(text));
                tv_info_pomorze.setText("");
                coklikniete = 1;
                break;

            case R.id.tv_info:
                String url;
                // Any value other than 0 or 1 falls to the last branch, so the 2 set by
                // logo_pomeranus opens the third page.
                if (coklikniete == 0) {
                    url = "http://www.wydawca.example";
                } else if (coklikniete == 1) {
                    url = "http://www.studio.example";
                } else {
                    url = "http://www.fundacja.example";
                }
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                break;

            case R.id.tv_info_pomorze:
                urli = "http://www.wzp.pl";
                Intent ii = new Intent(Intent.ACTION_VIEW);
                ii.setData(Uri.parse(urli));
                startActivity(ii);
                break;

            case R.id.ib_dalej:
                Intent nIntent = new Intent(getApplicationContext(), ManuGlowne.class);
                // Request code 0 must match the check in onActivityResult, or the menu's close
                // signal is ignored.
                startActivityForResult(nIntent, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Only request 0 with result code 100 closes this screen, so leaving the menu with a plain
     * back press, which returns RESULT_CANCELED, brings the title screen back.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // wykonaj tę linijkę (i zamknij aktywność), gdy zakończone zostanie nastepne okno
        if (requestCode == 0) if (resultCode == 100) finish();
        super.onActivityResult(requestCode, resultCode, data);
    }
}
