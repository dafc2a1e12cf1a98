/*
 * Shows a six-page image carousel and a booking button that opens Forget_pass and closes this
 * screen. The carousel gets each page's image from sampleImages through imageListener, which is
 * built as a field before onCreate runs, so it is ready when passed to the carousel.
 */
package comp.example.com.transpo11.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import comp.example.com.transpo11.R;

public class BookrideActivity extends AppCompatActivity {
    Button btn_book;
    CarouselView carouselView2;

    /**
     * The page index maps straight into this array, so its length of 6 sets the page count, and
     * tu4 appears at indexes 3 and 5.
     */
    int[] sampleImages = { R.drawable.tu1, R.drawable.tu2, R.drawable.tu3, R.drawable.tu4, R.drawable.tu5,R.drawable.tu4};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookride);
        getSupportActionBar().hide();

        carouselView2 = findViewById(R.id.carouselView2);
        carouselView2.setPageCount(sampleImages.length);
        carouselView2.setImageListener(imageListener);
        btn_book=findViewById(R.id.btn_book_your_ride) ;
        btn_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), Forget_pass.class);
                startActivity(intent);
                // finish() removes this screen from the back stack, so pressing Back in
                // Forget_pass does not return here.
                finish();

            }
        });

    }


    //CarouselView defined in the layout

    ImageListener imageListener = new ImageListener() {
        @Override
        public void setImageForPosition(int position, ImageView imageView) {
            imageView.setImageResource(sampleImages[position]);
        }
    };
}
