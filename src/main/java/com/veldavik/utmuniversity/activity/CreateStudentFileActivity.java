/*
 * Collects student document files in seven categories and uploads them in one multipart request.
 * The portrait category is filled from an image picker whose result arrives in onActivityResult
 * and goes to printImages. The other six are filled from a file dialog opened by selectFiles, and
 * mSelectedFileType tells that dialog's callback which list and container to fill. Each category
 * keeps a list of file paths and a layout container of matching rows in step: a row's remove icon
 * deletes both its view and its path. onUpdateStudentFiles turns every non-empty list into form
 * parts and sends them with the stored authorization token.
 */
package com.veldavik.utmuniversity.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.network.ApiClient;
import com.veldavik.utmuniversity.network.ApiInterface;
import com.veldavik.utmuniversity.persistence.PreferenceUtils;
import com.veldavik.utmuniversity.persistence.PrefsKey;
import com.veldavik.utmuniversity.widget.FileItemView;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ReturnMode;
import com.esafirm.imagepicker.model.Image;
import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.github.angads25.filepicker.model.DialogConfigs;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateStudentFileActivity extends BaseActivity {

    /**
     * Each container gets one FileItemView row per path in its matching list below. Rows are added
     * and removed together with their list entries, so the visible rows and the paths to upload
     * match.
     */
    @BindView(R.id.layout_portrait_image_files)
    LinearLayout mPortraitImageFileContainer;

    @BindView(R.id.layout_identical_image_files)
    LinearLayout mIdenticalImageFileContainer;

    @BindView(R.id.layout_school_report_file)
    LinearLayout mSchoolReportFileContainer;

    @BindView(R.id.layout_diploma_files)
    LinearLayout mDiplomaFileContainer;

    @BindView(R.id.layout_curriculum_viate_files)
    LinearLayout mCurriculumViateFileContainer;

    @BindView(R.id.layout_mark_report_files)
    LinearLayout mMarkReportFileContainer;

    @BindView(R.id.layout_other_files)
    LinearLayout mOtherFileContainer;

    /**
     * Path lists, one per category. Each stays null until its first selection, so every reader
     * checks for null as well as for size zero.
     */
    ArrayList<String> mListPortraitImageFile;
    ArrayList<String> mListIdenticalFile;
    ArrayList<String> mListSchoolReportFile;
    ArrayList<String> mListDiplomaFile;
    ArrayList<String> mListCurriculumViateFile;
    ArrayList<String> mListMarkReportFile;
    ArrayList<String> mListOtherFile;

    /**
     * Shown when an upload starts and cancelled in both network callbacks, so it stays up for the
     * whole request.
     */
    ProgressDialog mProgressDialog;

    /**
     * Created once in onCreate and used by every upload.
     */
    ApiInterface apiService;

    /**
     * Both the lock and the routing key for the file dialog. It is non-null only while a dialog is
     * pending, so the category buttons return early and only one dialog is open at a time. The
     * selection callback switches on it to choose the list and container.
     */
    String mSelectedFileType = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_student_file);
        ButterKnife.bind(this);

        // The service and the progress dialog are built once here and reused by every upload. The
        // dialog message is fixed for all requests.
        apiService = ApiClient.getClient().create(ApiInterface.class);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Vui lòng đợi...");
    }

    /**
     * The portrait button opens the image picker rather than the file dialog, so it neither checks
     * nor sets mSelectedFileType.
     */
    @OnClick(R.id.btn_select_portrait_image)
    public void onSelectPortraitImage() {
        onChangeAvatar();
    }

    /**
     * Configures and starts the image picker: folder view, no videos, a camera option, at most 10
     * images per pick. The picked images come back through onActivityResult. Repeated picks
     * append, so the portrait list can grow past 10 in total.
     */
    public void onChangeAvatar() {
        ImagePicker.create(this)
                .language("vi")
                .theme(R.style.ImagePickerTheme)
                .returnMode(ReturnMode.NONE)
                .folderMode(true)
                .includeVideo(false)
                .toolbarArrowColor(Color.parseColor("#643695"))
                .toolbarFolderTitle("Thư mục")
                .toolbarImageTitle("Nhấn để chọn")
                .toolbarDoneButtonText("Chọn")
                .language("en")
                .limit(10)
                .showCamera(true)
                .imageDirectory("Camera")
                .imageFullDirectory(Environment.getExternalStorageDirectory().getPath())
                .start();
    }

    /**
     * Every category handler follows the same three steps: ignore the tap while a dialog is
     * pending, record the category key, then open the dialog. For example, tapping this button and
     * then another category's button before the first dialog closes leaves the key as
     * "chungminhthu" and opens only one dialog.
     */
    @OnClick(R.id.btn_select_identical_images)
    public void onSelectIdenticalImage() {
        if (mSelectedFileType != null) return;
        mSelectedFileType = "chungminhthu";
        selectFiles();
    }

    @OnClick(R.id.btn_add_school_report)
    public void onAddSchoolReport() {
        if (mSelectedFileType != null) return;

        mSelectedFileType = "hocba";
        selectFiles();
    }

    @OnClick(R.id.btn_select_diploma_files)
    public void onAddDiplomaFiles() {
        if (mSelectedFileType != null) return;
        mSelectedFileType = "bangtotnghiep";
        selectFiles();
    }

    @OnClick(R.id.btn_select_curriculum_viate_files)
    public void onAddCVFiles() {
        if (mSelectedFileType != null) return;
        mSelectedFileType = "soyeulylich";
        selectFiles();
    }

    @OnClick(R.id.btn_select_mark_report)
    public void onAddMarkReport() {
        if (mSelectedFileType != null) return;
        mSelectedFileType = "bangdiem";
        selectFiles();
    }

    @OnClick(R.id.btn_select_other_files)
    public void onAddOtherFile() {
        if (mSelectedFileType != null) return;
        mSelectedFileType = "tailieukhac";
        selectFiles();
    }

    /**
     * Validates that something was picked, builds one multipart form from all seven lists, and
     * sends it asynchronously. The method returns as soon as the call is queued, and the result is
     * reported later through a Toast.
     */
    @OnClick(R.id.btn_update_student_files)
    public void onUpdateStudentFiles() {
        // The request is sent only if at least one list has an entry. If all seven are null or
        // empty, a Toast is shown and no dialog or request is started.
        if ((mListPortraitImageFile == null || mListPortraitImageFile.size() == 0)
                && (mListIdenticalFile == null || mListIdenticalFile.size() == 0)
                && (mListSchoolReportFile == null || mListSchoolReportFile.size() == 0)
                && (mListDiplomaFile == null || mListDiplomaFile.size() == 0)
                && (mListCurriculumViateFile == null || mListCurriculumViateFile.size() == 0)
                && (mListMarkReportFile == null || mListMarkReportFile.size() == 0)
                && (mListOtherFile == null || mListOtherFile.size() == 0)) {
            Toast.makeText(this, "Vui lòng thêm ít nhất một tài liệu trong hồ sơ sinh viên để cập nhật!", Toast.LENGTH_SHORT).show();
            return;
        }

        mProgressDialog.show();

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The token is read from preferences at send time. An empty string is used when none is
        // stored, and it is passed on as is.
        String token = PreferenceUtils.getString(PrefsKey.KEY_AUTHORIZATION_TOKEN, "");
        // Categories are added in a fixed order, and each file becomes its own part under a
        // repeated field name ending in "[]". For example, two portrait images and one diploma
        // produce two "anhchandung[]" parts followed by one "bangtotnghiep[]" part.
        if (mListPortraitImageFile != null && mListPortraitImageFile.size() > 0) {
            for (int i = 0; i < mListPortraitImageFile.size(); i++) {
                File file = new File(mListPortraitImageFile.get(i));
                // The part's filename is the last segment of the stored path. Every part is given
                // the same content type, whatever the file holds.
                builder.addFormDataPart("anhchandung[]", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
        }

        if (mListIdenticalFile != null && mListIdenticalFile.size() > 0) {
            for (int i = 0; i < mListIdenticalFile.size(); i++) {
                File file = new File(mListIdenticalFile.get(i));
                builder.addFormDataPart("chungminhthu[]", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
        }

        if (mListSchoolReportFile != null && mListSchoolReportFile.size() > 0) {
            for (int i = 0; i < mListSchoolReportFile.size(); i++) {
                File file = new File(mListSchoolReportFile.get(i));
                builder.addFormDataPart("hocba[]", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
        }

        if (mListDiplomaFile != null && mListDiplomaFile.size() > 0) {
            for (int i = 0; i < mListDiplomaFile.size(); i++) {
                File file = new File(mListDiplomaFile.get(i));
                builder.addFormDataPart("bangtotnghiep[]", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
        }

        if (mListCurriculumViateFile != null && mListCurriculumViateFile.size() > 0) {
            for (int i = 0; i < mListCurriculumViateFile.size(); i++) {
                File file = new File(mListCurriculumViateFile.get(i));
                builder.addFormDataPart("soyeulylich[]", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
        }

        if (mListMarkReportFile != null && mListMarkReportFile.size() > 0) {
            for (int i = 0; i < mListMarkReportFile.size(); i++) {
                File file = new File(mListMarkReportFile.get(i));
                builder.addFormDataPart("bangdiem[]", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
        }

        if (mListOtherFile != null && mListOtherFile.size() > 0) {
            for (int i = 0; i < mListOtherFile.size(); i++) {
                File file = new File(mListOtherFile.get(i));
                builder.addFormDataPart("tailieukhac[]", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
        }

        // Building happens after all loops, so the request contains every category at once. The
        // call goes through the service created in onCreate.
        MultipartBody requestBody = builder.build();
        Call<ResponseBody> resultCall = apiService.updateStudentFile(token, requestBody);
        resultCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // onResponse is reached for any HTTP status, not only 2xx, so the status decides
                // the word. response.message() holds the status text the server returned.
                Toast.makeText(CreateStudentFileActivity.this, (response.isSuccessful() ? "Success " : "Error ") + response.message(), Toast.LENGTH_LONG).show();
                // The dialog is closed whatever the status, so the user can try again after an
                // error response.
                mProgressDialog.cancel();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network and I/O errors are logged and shown to the user.
                Log.d("CreateStudentFile", "Error " + t.getMessage());
                Toast.makeText(CreateStudentFileActivity.this, "Error " + t.getMessage(), Toast.LENGTH_LONG).show();
                // The dialog is closed on failure as well, so it never stays up after the call
                // ends.
                mProgressDialog.cancel();
            }
        });
    }

    /**
     * Opens a multi-select file dialog rooted at /mnt that returns files only. The selection
     * callback appends the chosen paths to the category named by mSelectedFileType. The caller
     * must set that key first, because the callback switches on it.
     */
    private void selectFiles() {
        DialogProperties properties = new DialogProperties();
        properties.selection_mode = DialogConfigs.MULTI_MODE;
        properties.selection_type = DialogConfigs.FILE_SELECT;
        properties.root = new File("/mnt");
        properties.error_dir = new File("/mnt");
        properties.offset = new File("/mnt");
        // With no extension filter, files of every type are listed.
        properties.extensions = null;

        FilePickerDialog dialog = new FilePickerDialog(CreateStudentFileActivity.this, properties);
        dialog.setTitle("Select a File");
        dialog.setDialogSelectionListener(new DialogSelectionListener() {
            @Override
            public void onSelectedFilePaths(String[] files) {

                // An empty selection changes no list. The key is not cleared on this path, but the
                // dismiss listener registered below clears it.
                if (files == null || files.length == 0) return;

                Log.i("VV", files.toString());

                // Create a list of views then display all files for user
                ArrayList<View> fileViews = new ArrayList<>();
                // Rows are created in the same order as the paths. Index i of fileViews therefore
                // matches files[i] in every case below.
                for (String filePath : files) {
                    FileItemView fileItemView = new FileItemView(CreateStudentFileActivity.this);
                    fileItemView.setData(filePath);
                    fileViews.add(fileItemView);
                }

                // capture data base on selected type
                switch (mSelectedFileType) {
                    case "anhchandung":
                        if (mListPortraitImageFile == null) mListPortraitImageFile = new ArrayList<>();
                        // Paths are appended, not replaced, and duplicates are kept. Picking the
                        // same file twice gives two entries, two rows and two uploaded parts.
                        mListPortraitImageFile.addAll(new ArrayList<String>(Arrays.asList(files)));

                        for (int i = 0; i < fileViews.size(); i++) {
                            mPortraitImageFileContainer.addView(fileViews.get(i));
                            final View fileView = fileViews.get(i);
                            // The view and path are captured on each pass, so each row's listener
                            // removes its own entry.
                            final String filePath = files[i];
                            fileViews.get(i).findViewById(R.id.iv_remove_file).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPortraitImageFileContainer.removeView(fileView);
                                    // remove(Object) deletes only the first equal entry. With a
                                    // path listed twice, tapping one of its two rows leaves one
                                    // entry and one row, so the list and the container stay in
                                    // step.
                                    mListPortraitImageFile.remove(filePath);
                                }
                            });
                        }
                        break;
                    // Same steps as the portrait case, applied to the "chungminhthu" list and its
                    // container.
                    case "chungminhthu":
                        if (mListIdenticalFile == null) mListIdenticalFile = new ArrayList<>();
                        mListIdenticalFile.addAll(new ArrayList<String>(Arrays.asList(files)));
                        for (int i = 0; i < fileViews.size(); i++) {
                            mIdenticalImageFileContainer.addView(fileViews.get(i));
                            final View fileView = fileViews.get(i);
                            final String filePath = files[i];
                            fileViews.get(i).findViewById(R.id.iv_remove_file).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mIdenticalImageFileContainer.removeView(fileView);
                                    mListIdenticalFile.remove(filePath);
                                }
                            });
                        }
                        break;

                    // Same append-and-bind steps for the "hocba" list.
                    case "hocba":
                        if (mListSchoolReportFile == null) mListSchoolReportFile = new ArrayList<>();
                        mListSchoolReportFile.addAll(new ArrayList<String>(Arrays.asList(files)));
                        for (int i = 0; i < fileViews.size(); i++) {
                            mSchoolReportFileContainer.addView(fileViews.get(i));
                            final View fileView = fileViews.get(i);
                            final String filePath = files[i];
                            fileViews.get(i).findViewById(R.id.iv_remove_file).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mSchoolReportFileContainer.removeView(fileView);
                                    mListSchoolReportFile.remove(filePath);
                                }
                            });
                        }
                        break;

                    // Same steps for the "bangtotnghiep" list and the diploma container.
                    case "bangtotnghiep":
                        if (mListDiplomaFile == null) mListDiplomaFile = new ArrayList<>();
                        mListDiplomaFile.addAll(new ArrayList<String>(Arrays.asList(files)));
                        for (int i = 0; i < fileViews.size(); i++) {
                            mDiplomaFileContainer.addView(fileViews.get(i));
                            final View fileView = fileViews.get(i);
                            final String filePath = files[i];
                            fileViews.get(i).findViewById(R.id.iv_remove_file).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mDiplomaFileContainer.removeView(fileView);
                                    mListDiplomaFile.remove(filePath);
                                }
                            });
                        }
                        break;

                    // Same steps for the "soyeulylich" list.
                    case "soyeulylich":
                        if (mListCurriculumViateFile == null) mListCurriculumViateFile = new ArrayList<>();
                        mListCurriculumViateFile.addAll(new ArrayList<String>(Arrays.asList(files)));
                        for (int i = 0; i < fileViews.size(); i++) {
                            mCurriculumViateFileContainer.addView(fileViews.get(i));
                            final View fileView = fileViews.get(i);
                            final String filePath = files[i];
                            fileViews.get(i).findViewById(R.id.iv_remove_file).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mCurriculumViateFileContainer.removeView(fileView);
                                    mListCurriculumViateFile.remove(filePath);
                                }
                            });
                        }
                        break;

                    // Same steps for the "bangdiem" list.
                    case "bangdiem":
                        if (mListMarkReportFile == null) mListMarkReportFile = new ArrayList<>();
                        mListMarkReportFile.addAll(new ArrayList<String>(Arrays.asList(files)));
                        for (int i = 0; i < fileViews.size(); i++) {
                            mMarkReportFileContainer.addView(fileViews.get(i));
                            final View fileView = fileViews.get(i);
                            final String filePath = files[i];
                            fileViews.get(i).findViewById(R.id.iv_remove_file).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mMarkReportFileContainer.removeView(fileView);
                                    mListMarkReportFile.remove(filePath);
                                }
                            });
                        }
                        break;

                    // Same steps for the "tailieukhac" list. The remove listener is written as a
                    // lambda here, with the same behaviour as the anonymous classes above.
                    case "tailieukhac":
                        if (mListOtherFile == null) mListOtherFile = new ArrayList<>();
                        mListOtherFile.addAll(new ArrayList<String>(Arrays.asList(files)));
                        for (int i = 0; i < fileViews.size(); i++) {
                            mOtherFileContainer.addView(fileViews.get(i));
                            final View fileView = fileViews.get(i);
                            final String filePath = files[i];
                            // The captured fileView and filePath pair this row with the entry
                            // added at the same index.
                            fileViews.get(i).findViewById(R.id.iv_remove_file).setOnClickListener((v) -> {
                                mOtherFileContainer.removeView(fileView);
                                mListOtherFile.remove(filePath);
                            });
                        }
                        break;
                }

                // Clearing the key after a selection has been applied lets the category buttons
                // open a new dialog.
                mSelectedFileType = null;
            }
        });
        // A cancelled dialog, or one that only asked for the storage permission, frees the buttons too.
        dialog.setOnDismissListener(d -> mSelectedFileType = null);
        dialog.show();
        // If the dialog is not showing right after show(), a dismiss may never follow. Clearing
        // the key here keeps the buttons from staying locked.
        if (!dialog.isShowing()) mSelectedFileType = null;
    }

    @NonNull
    private MultipartBody.Part prepareFilePart(String partName, Uri fileUri) {
        // get the file from the uri path
        File file = new File(fileUri.getPath());

        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(MediaType.parse(getContentResolver().getType(fileUri)), file);

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Picker results are handled here and not passed to super. Any other result goes to the base
     * class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            // The picker's list is cast to ArrayList and passed straight to printImages, which
            // appends it to the portrait category.
            ArrayList<Image> images = (ArrayList<Image>) ImagePicker.getImages(data);
            printImages(images);
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds picked images to the portrait category. This appends to the existing list, creating it
     * on first use, so picking 2 images and then 3 more leaves 5 paths. The file dialog categories
     * append to their lists the same way.
     */
    private void printImages(List<Image> images) {
        // A null list adds nothing. An empty list still creates the portrait list, but leaves it
        // empty, and onUpdateStudentFiles treats an empty list the same as no list.
        if (images == null) return;

        int size = 0;
        ArrayList<View> imageViews = new ArrayList<>();
        ArrayList<String> filesPath = new ArrayList<>();

        size = images != null ? images.size() : 0;

        for (int i = 0; i < size; i++) {
            // Only each image's path is kept. The upload later reads the file from that path.
            filesPath.add(images.get(i).getPath());
        }

        for (String filePath : filesPath) {
            FileItemView fileItemView = new FileItemView(CreateStudentFileActivity.this);
            fileItemView.setData(filePath);
            imageViews.add(fileItemView);
        }

        // The portrait list is created on first use, as each file dialog category does.
        if (mListPortraitImageFile == null) {
            mListPortraitImageFile = new ArrayList<>();
        }

        mListPortraitImageFile.addAll(filesPath);

        // Rows were created in the same order as filesPath, so index i pairs each row with its
        // path for the remove listener.
        for (int i = 0; i < imageViews.size(); i++) {
            mPortraitImageFileContainer.addView(imageViews.get(i));
            final View imageView = imageViews.get(i);
            final String filePath = filesPath.get(i);
            imageViews.get(i).findViewById(R.id.iv_remove_file).setOnClickListener((v) -> {
                mPortraitImageFileContainer.removeView(imageView);
                // Removes the first equal path, so duplicate picks are removed one row at a time,
                // as in the file dialog cases.
                mListPortraitImageFile.remove(filePath);
            });
        }
    }
}
