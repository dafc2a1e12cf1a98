/*
 * Collects a driver's details and ten PDF documents, checks them, and opens
 * MyProfileNavigationDrawer once every check passes. onCreate binds the views through init and
 * sends every click to one onClick. That method either shows a date picker for the birth date,
 * validates the form, or starts FilePickar for one document under that document's own request
 * code. onActivityResult receives the chosen path under the "file_path" extra, keeps it in the
 * matching selectedFile field and writes it into the document's text view. That changed text is
 * what lets the submit checks pass for that document.
 */
package comp.example.com.transpo11.Activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import comp.example.com.transpo11.Module.FilePickar;
import comp.example.com.transpo11.R;

import java.io.File;
import java.util.Calendar;

/**
 * Acts as its own spinner and click listener, so one onClick handles the date field, the submit
 * button and all ten document fields, told apart by view reference or id.
 */
public class Driver_reg extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    TextView dob;
    Spinner spin2;
    /**
     * One-based vehicle choice written by onItemSelected; picking "Truck" at index 1 stores 2.
     */
    int holdspin2;
    TextInputEditText driver_name, driver_mobile, driver_address, driver_location, vehicle_number;
    Button driver_submit;
    EditText rcbook;
    TextView rcdriverlic, rcroadper, rcinsurance, rcfitness,
            rcgst, rcpan, rcadhar, rcpolu, rcextra;
    private CheckBox Agree;
    /**
     * Index 0 is a prompt, not a vehicle, and the submit check rejects a spinner left at position
     * 0.
     */
    String[] vehicles = {"Select Vehicle", "Truck", "Tempo", "Tanker", "Container", "Cargo"};
    private TextView pan_card;
    private TextView Adhar_card;
    private TextView polution_certi;
    private TextView extra;
    private TextView road_permit;
    private TextView insurance;
    private TextView fit_certi;
    private TextView gst_no;

    private TextView driving_license;
    private TextView filePath;

    /**
     * Request codes 1 to 10, passed to startActivityForResult in onClick. onActivityResult uses
     * the same code to route each result to its document field.
     */
    private static final int REQUEST_PICK_FILE = 1;
    /**
     * Each selectedFile field holds the last file returned for its request code, and a cancelled
     * pick keeps the earlier value and text.
     */
    private File selectedFile;
    private static final int REQUEST_PICK_FILE2 = 2;
    private File selectedFile2;
    private static final int REQUEST_PICK_FILE3 = 3;
    private File selectedFile3;
    private static final int REQUEST_PICK_FILE4 = 4;
    private File selectedFile4;
    private static final int REQUEST_PICK_FILE5 = 5;
    private File selectedFile5;
    private static final int REQUEST_PICK_FILE6 = 6;
    private File selectedFile6;
    private static final int REQUEST_PICK_FILE7 = 7;
    private File selectedFile7;
    private static final int REQUEST_PICK_FILE8 = 8;
    private File selectedFile8;
    private static final int REQUEST_PICK_FILE9 = 9;
    private File selectedFile9;
    private static final int REQUEST_PICK_FILE10 = 10;
    private File selectedFile10;
    /**
     * mYear, mMonth and mDay are set to today's date each time the birth-date field is clicked and
     * give the picker its starting date; mMonth is zero-based, as Calendar returns it.
     */
    private int mYear;

    private int mMonth;

    private int mDay;

    private int mHour;

    private int mMinute;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_reg);
        getSupportActionBar().hide();
        // init() must run before the listeners are attached below, because it assigns
        // driver_submit and the rc* views. Without it those calls throw NullPointerException.
        init();
        // dob is bound here rather than in init, and it must be assigned before its click listener
        // is attached a few lines below.
        dob = findViewById(R.id.edt_driver_dob);
        spin2 = findViewById(R.id.spinner1_vehicle_type);
        spin2.setOnItemSelectedListener(this);
        // The same spinner_item layout serves both the closed spinner and its drop-down rows.
        ArrayAdapter AA = new ArrayAdapter(this, R.layout.spinner_item, vehicles);
        AA.setDropDownViewResource(R.layout.spinner_item);
        //set the spinners adapter to the previously created one.
        spin2.setAdapter(AA);
        dob.setOnClickListener(this);
        // Submit and all ten document fields share this activity as listener, so adding a document
        // needs a matching case in both onClick and onActivityResult.
        driver_submit.setOnClickListener(this);
        rcbook.setOnClickListener(this);

        rcdriverlic.setOnClickListener(this);

        rcroadper.setOnClickListener(this);

        rcinsurance.setOnClickListener(this);

        rcfitness.setOnClickListener(this);

        rcgst.setOnClickListener(this);

        rcpan.setOnClickListener(this);

        rcpolu.setOnClickListener(this);

        rcextra.setOnClickListener(this);
        rcadhar.setOnClickListener(this);

    }

    /**
     * Binds the text inputs, the submit button, the document fields and the checkbox; any id
     * missing from activity_driver_reg leaves its field null, and the later calls on it throw.
     */
    private void init() {
        driver_name = findViewById(R.id.edt_driver_name);
        driver_mobile = findViewById(R.id.edt_driver_phone);
        driver_address = findViewById(R.id.edt_driver_address);
        driver_location = findViewById(R.id.edt_driver_location);
        vehicle_number = findViewById(R.id.edt_vehicle_no);
        driver_submit = findViewById(R.id.submit_driver);
        rcbook = findViewById(R.id.txt_driver_rc_book);
        rcdriverlic = findViewById(R.id.txt_driver_license);

        rcroadper = findViewById(R.id.txt_road_permit);

        rcinsurance = findViewById(R.id.txt_insurance);

        rcfitness = findViewById(R.id.txt_fitness_certi);

        rcgst = findViewById(R.id.txt_gst_no);

        rcpan = findViewById(R.id.txt_pan_card);

        rcadhar = findViewById(R.id.txt_adhar_card);

        rcpolu = findViewById(R.id.txt_polu_certi);

        rcextra = findViewById(R.id.txt_extra);
        Agree = findViewById(R.id.checkBox1);

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Reads the position from spin2 rather than from the i argument; the two agree because
        // spin2 is the only spinner given this listener.
        holdspin2 = spin2.getSelectedItemPosition() + 1;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    @Override
    public void onClick(View v) {
        // The date-picker branch is chosen by reference before the switch; the switch still runs
        // for dob, but dob's id is not among the case labels, so nothing more happens.
        if (v == dob) {

            // Get Current Date
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);


            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                int monthOfYear, int dayOfMonth) {

                            // monthOfYear is zero-based, so 1 is added: picking 5 March 2000 gives
                            // dayOfMonth 5 and monthOfYear 2, and the text "5-3-2000", with no
                            // zero padding.
                            dob.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);

                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        }
        switch (v.getId()) {
            case R.id.submit_driver:
                // The checks run in order and stop at the first failure, so each click marks at
                // most one field. Lengths are measured on trimmed text: a name needs 3 or more
                // characters, so "Al" fails and "Ann" passes, while mobile, address and location
                // need 9 or more.
                if (driver_name.getText().toString().trim().length() <= 2) {
                    driver_name.setError("Enter Driver Name");
                    driver_name.requestFocus();
                }else if (driver_mobile.getText().toString().trim().length() <= 8) {
                    driver_mobile.setError("Enter Contact Number");
                    driver_mobile.requestFocus();
                } else if (spin2.getSelectedItemPosition() == 0) {
                    Toast.makeText(getApplicationContext(), "Please Select Vehicle", Toast.LENGTH_SHORT).show();
                    spin2.requestFocus();
                } else if (vehicle_number.getText().toString().trim().length() <= 3) {
                    vehicle_number.setError("Enter Vehicle number");
                } else if (driver_address.getText().toString().trim().length()<= 8) {
                    driver_address.setError("Enter Address");
                    driver_address.requestFocus();
                } else if (driver_location.getText().toString().trim().length() <= 8) {
                    driver_location.setError("Enter Location");

                } else if (rcbook.getText().toString().trim().equalsIgnoreCase("Upload RC Book")) {
                    rcbook.setError("Upload RC Book");
                } else if (rcdriverlic.getText().toString().trim().equalsIgnoreCase("Upload Driving License")) {
                    rcdriverlic.setError("Upload Driving License");
                } else if (rcroadper.getText().toString().trim().equalsIgnoreCase("Upload Road Permit")) {
                    rcroadper.setError("Upload Road Permit");
                } else if (rcinsurance.getText().toString().trim().equalsIgnoreCase("Upload Insurance Form")) {
                    rcinsurance.setError("Upload Insurance Form");
                } else if (rcfitness.getText().toString().trim().equalsIgnoreCase("Upload Fitness Certificate")) {
                    rcfitness.setError("Upload Fitness Certificate");
                } else if (rcgst.getText().toString().trim().equalsIgnoreCase("Upload GST No")) {
                    rcgst.setError("Upload GST No");
                } else if (rcpan.getText().toString().trim().equalsIgnoreCase("Upload Pan Card")) {
                    rcpan.setError("Upload Pan Card");
                } else if (rcadhar.getText().toString().trim().equalsIgnoreCase("Upload Adhar Card")) {
                    rcadhar.setError("Upload Adhar Card");
                } else if (rcpolu.getText().toString().trim().equalsIgnoreCase("Upload Pollution Certificate")) {
                    rcpolu.setError("Upload Pollution Certificate");
                } else if (rcextra.getText().toString().trim().equalsIgnoreCase("Upload Extra(If any)")) {
                    rcextra.setError("Upload Extra(If any)");
                } else if(!Agree.isChecked()){
                    Toast.makeText(getApplicationContext(),"Please Click on Checkbox below...!!!!",Toast.LENGTH_SHORT).show();
                } else {
                    // This activity is not finished, so pressing Back on the profile screen
                    // returns to the filled form.
                    startActivity(new Intent(getApplicationContext(), MyProfileNavigationDrawer.class));
                }
                // break keeps a submit click from falling through into the document cases.
                break;

            case R.id.txt_driver_rc_book:
                // Explicit intent to FilePickar with the PDF type and the GET_CONTENT action,
                // wrapped in a chooser titled "Select Pdf". Each document case below repeats this
                // with its own request code.
                Intent intent = new Intent(this, FilePickar.class);
                intent.setType("application/pdf");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // REQUEST_PICK_FILE fills rcbook.
                startActivityForResult(Intent.createChooser(intent, "Select Pdf"), REQUEST_PICK_FILE);

                break;
            case R.id.txt_driver_license:
                Intent intent2 = new Intent(this, FilePickar.class);
                intent2.setType("application/pdf");
                intent2.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 2 brings the chosen driving-license path back to rcdriverlic.
                startActivityForResult(Intent.createChooser(intent2, "Select Pdf"), REQUEST_PICK_FILE2);

                break;
            case R.id.txt_road_permit:
                Intent intent3 = new Intent(this, FilePickar.class);
                intent3.setType("application/pdf");
                intent3.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent3, "Select Pdf"), REQUEST_PICK_FILE3);

                break;

            case R.id.txt_insurance:
                Intent intent4 = new Intent(this, FilePickar.class);
                intent4.setType("application/pdf");
                intent4.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent4, "Select Pdf"), REQUEST_PICK_FILE4);

                break;

            case R.id.txt_fitness_certi:
                Intent intent5 = new Intent(this, FilePickar.class);
                intent5.setType("application/pdf");
                intent5.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent5, "Select Pdf"), REQUEST_PICK_FILE5);

                break;

            case R.id.txt_gst_no:
                Intent intent6 = new Intent(this, FilePickar.class);
                intent6.setType("application/pdf");
                intent6.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent6, "Select Pdf"), REQUEST_PICK_FILE6);

                break;

            case R.id.txt_pan_card:
                Intent intent7 = new Intent(this, FilePickar.class);
                intent7.setType("application/pdf");
                intent7.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent7, "Select Pdf"), REQUEST_PICK_FILE7);

                break;

            case R.id.txt_adhar_card:
                Intent intent8 = new Intent(this, FilePickar.class);
                intent8.setType("application/pdf");
                intent8.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent8, "Select Pdf"), REQUEST_PICK_FILE8);

                break;


            case R.id.txt_polu_certi:
                Intent intent9 = new Intent(this, FilePickar.class);
                intent9.setType("application/pdf");
                intent9.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent9, "Select Pdf"), REQUEST_PICK_FILE9);

                break;

            case R.id.txt_extra:
                Intent intent10 = new Intent(this, FilePickar.class);
                intent10.setType("application/pdf");
                intent10.setAction(Intent.ACTION_GET_CONTENT);
                // Code 10 is the last one, and onActivityResult has one matching case for each
                // code from 1 to 10.
                startActivityForResult(Intent.createChooser(intent10, "Select Pdf"), REQUEST_PICK_FILE10);

                break;


        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick returns before the switch and keeps whatever path or prompt
        // the field already shows.
        if (resultCode != RESULT_OK){
            return;
        }

        // Cases are keyed by the request codes passed in onClick; a pick started from txt_pan_card
        // with code 7 comes back here as case 7 and fills rcpan.
        switch (requestCode){
            case REQUEST_PICK_FILE:
                // The path is taken only from the "file_path" extra, so a result without it leaves
                // both the field and its selectedFile untouched.
                if (data.hasExtra("file_path")){
                    selectedFile = new File
                            (data.getStringExtra("file_path"));
                    // Writing the path here moves the field's text away from its prompt, and that
                    // text is what the submit check reads.
                    rcbook.setText(selectedFile.getPath());
                }
                break;
            case REQUEST_PICK_FILE2:
                if (data.hasExtra("file_path")){
                    selectedFile2 = new File
                            (data.getStringExtra("file_path"));
                    rcdriverlic.setText(selectedFile2.getPath());
                }
                break;
            case REQUEST_PICK_FILE3:
                if (data.hasExtra("file_path")){
                    selectedFile3 = new File
                            (data.getStringExtra("file_path"));
                    rcroadper.setText(selectedFile3.getPath());
                }
                break;
            case REQUEST_PICK_FILE4:
                if (data.hasExtra("file_path")){
                    selectedFile4 = new File
                            (data.getStringExtra("file_path"));
                    rcinsurance.setText(selectedFile4.getPath());
                }
                break;
            case REQUEST_PICK_FILE5:
                if (data.hasExtra("file_path")){
                    selectedFile5 = new File
                            (data.getStringExtra("file_path"));
                    rcfitness.setText(selectedFile5.getPath());
                }
                break;
            case REQUEST_PICK_FILE6:
                if (data.hasExtra("file_path")){
                    selectedFile6 = new File
                            (data.getStringExtra("file_path"));
                    rcgst.setText(selectedFile6.getPath());
                }
                break;

            case REQUEST_PICK_FILE7:
                if (data.hasExtra("file_path")){
                    selectedFile7 = new File
                            (data.getStringExtra("file_path"));
                    rcpan.setText(selectedFile7.getPath());
                }
                break;

            case REQUEST_PICK_FILE8:
                if (data.hasExtra("file_path")){
                    selectedFile8= new File
                            (data.getStringExtra("file_path"));
                    rcadhar.setText(selectedFile8.getPath());
                }
                break;

            case REQUEST_PICK_FILE9:
                if (data.hasExtra("file_path")){
                    selectedFile9= new File
                            (data.getStringExtra("file_path"));
                    rcpolu.setText(selectedFile9.getPath());
                }
                break;

            case REQUEST_PICK_FILE10:
                if (data.hasExtra("file_path")){
                    selectedFile10= new File
                            (data.getStringExtra("file_path"));
                    rcextra.setText(selectedFile10.getPath());
                }
                break;
        }
    }
}
