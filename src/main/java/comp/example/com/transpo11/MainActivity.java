/*
 * Collects a customer's name, mobile, location, email and vehicle type, validates them in a fixed
 * order, and opens Driver_reg when all of them pass. Validation runs only inside the submit click
 * listener.
 */
package comp.example.com.transpo11;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import comp.example.com.transpo11.Activities.Driver_reg;

import java.util.regex.Pattern;

public class MainActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener{
    EditText name, mobile, email, location;
    Button btn_submit;
    int holdspin;
    Spinner spin;
    String[]vehicles={"Select Vehicle","Truck","Tempo","Tanker","Container","Cargo"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();

        name = findViewById(R.id.edt_name);
        mobile = findViewById(R.id.edt_phone);
        email = findViewById(R.id.edt_email);
        location = findViewById(R.id.edt_location);
        btn_submit = findViewById(R.id.submit);
        spin = findViewById(R.id.spinner1);
        spin.setOnItemSelectedListener(this);
        // The built-in simple_spinner_dropdown_item layout is used for both the closed and the
        // open spinner, and index 0 holds the prompt.
        ArrayAdapter AA=new ArrayAdapter(this,android.R.layout.simple_spinner_dropdown_item,vehicles);
        AA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //set the spinners adapter to the previously created one.
        spin.setAdapter(AA);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String emailtext = email.getText().toString();

                // The checks stop at the first failure: the name needs 3 or more trimmed
                // characters, mobile and location need 9 or more, then comes the email pattern,
                // then a real vehicle choice.
                if (name.getText().toString().trim().length() <= 2) {
                    name.setError("Enter Name");
                    name.requestFocus();
                } else if (mobile.getText().toString().trim().length() <= 8) {
                    mobile.setError("Enter Contact Number");
                    mobile.requestFocus();
                }
                else if (location.getText().toString().trim().length() <= 8) {
                    location.setError("Enter Location");
                }

                else if (!isValidEmail(emailtext)) {
                    email.setError("Invalid Email");
                }
                else if (spin.getSelectedItemPosition()==0) {
                    Toast.makeText(getApplicationContext(),"Please Select Vehicle",Toast.LENGTH_SHORT).show();
                    spin.requestFocus();
                }
                else  {
                    // MainActivity stays on the back stack beneath Driver_reg.
                    Intent intent=new Intent(getApplicationContext(),Driver_reg.class);
                    startActivity(intent);

                }
            }

        });

    }
    private boolean isValidEmail(String emailtexts) {

        String expression = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        Pattern pattern = Pattern.compile(expression);
        return pattern.matcher(emailtexts).matches();
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Stores the one-based choice; picking "Tempo" at index 2 gives 3.
        holdspin=spin.getSelectedItemPosition()+1;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
