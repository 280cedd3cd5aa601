/*
 * Third step of smart card registration: it collects an ID proof type, up to two ID proof images
 * and a passport photo, then writes them into the activity's shared request and moves to
 * stepFourFragment. Each image pick goes through StoragePermissionImagePicker, which calls
 * launchImagePicker once read-storage permission is present. The picked file comes back in
 * onActivityResult, is re-encoded to JPEG in the cache, and is kept only if the result is at most
 * 1024 KiB. ID proof types are fetched whenever the view is created and filled into idProofTypes
 * by IdProofTypesApiCallback, and the selection sheet's callback sets selectedIdProof.
 */
package com.pelnovan.nmpml.fragment.smart_card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnovan.nmpml.activity.smart_card.register_application.IdProofTypeAdapter;
import com.pelnovan.nmpml.activity.smart_card.register_application.NewSmartCardRegistrationActivity;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.IdProofTypesResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.NewSmartCardRequest;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.databinding.CategoryBottomSheetBinding;
import com.pelnovan.nmpml.databinding.SmartCardStepThreeBinding;
import com.pelnovan.nmpml.fragment.BindingFragment;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;
import com.vincent.filepicker.activity.ImagePickActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class SmartCardStepThreeFragment extends BindingFragment
        implements OnClickListener, ImageAdapter.ImageActionListener, ImageSlotHandler {

    /**
     * Shared formatter that names the files written by compressImage.
     */
    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyymmddhhmmss", Locale.getDefault());
    private static final int REQUEST_PASSPORT_PHOTO = 121;
    private static final int REQUEST_IMAGE_SLOT = 122;
    /**
     * Filled by IdProofTypesApiCallback and handed to IdProofTypeAdapter; being final, the same
     * instance serves both for the fragment's lifetime.
     */
    public final List<IdProofTypesResponse> idProofTypes = new ArrayList<>();
    /**
     * One entry per ID proof slot, imageSlotCount long once the view is created, with null marking
     * an empty slot. ImageAdapter is built on this same list, so slot updates only need a notify.
     */
    public final List<String> imagePaths = new ArrayList<>();
    public final int imageSlotCount = 2;
    public SmartCardStepThreeBinding binding6;
    public ImageAdapter imageAdapter;
    /**
     * Slot chosen in handleImageSlotResult and read when the REQUEST_IMAGE_SLOT result arrives, so
     * the picked image fills the right entry.
     */
    public int pendingImageIndex;
    public IdProofTypesResponse selectedIdProof;
    /**
     * Empty until a photo is picked and null after it is deleted; the Next check treats both as
     * missing.
     */
    public String passportPhotoPath = "";

    /**
     * Decodes the picked image, re-encodes it as JPEG at quality 60 and writes it to an
     * ImageCompressor folder under the external cache, or under the internal cache when no
     * external one is available. Throws IOException when the file cannot be decoded or written,
     * and NullPointerException for a null context; callers check the returned file's size.
     */
    public static File compressImage(@Nullable Context context, String imagePath) throws IOException {
        if (null == context) {
            throw new NullPointerException("Context must not be null.");
        }
        // Prefer the external cache dir and fall back to the internal one
        File file = context.getExternalCacheDir();

        String dir = (((file == null) ? context.getCacheDir() : file).getAbsolutePath() +
                "/ImageCompressor");

        File newFile = new File(dir);
        if (!newFile.exists()) {
            newFile.mkdirs();
        }

        //decode the image bitmap
        Bitmap b = BitmapFactory.decodeFile(imagePath);
        if (b == null) {
            throw new IOException("Unable to decode image: " + imagePath);
        }
        File compressedFile = new File(newFile, timestampFormat.format(new Date()) + ".jpg");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 60, out);
        FileOutputStream fos = new FileOutputStream(compressedFile);
        fos.write(out.toByteArray());
        fos.flush();
        fos.close();

        return compressedFile;
    }

    @Override
    public void initBinding(ViewDataBinding viewDataBinding) {
        binding6 = (SmartCardStepThreeBinding) viewDataBinding;
        binding6.setClickListener(this);
    }

    @Override
    public void handleImageSlotResult(int imageIndex, int optionType) {
        // Option -1 empties the slot; options 1 and 2 both remember the slot and start the
        // permission-checked pick; any other value is ignored.
        if (optionType == -1) {
            // Clear the slot
            imagePaths.set(imageIndex, null);
            imageAdapter.notifyDataSetChanged();
        } else if (optionType == 1 || optionType == 2) {
            pendingImageIndex = imageIndex;
            StoragePermissionImagePicker.pickImageWithPermission(this, REQUEST_IMAGE_SLOT);
        }
    }

    /**
     * Asks ImagePickActivity for a single image with the camera option enabled; the result returns
     * to onActivityResult under the given request code.
     */
    public void launchImagePicker(int requestCode) {
        Intent imagePicker = new Intent(activity, ImagePickActivity.class);
        imagePicker.putExtra("MaxNumber", 1);
        imagePicker.putExtra("IsNeedCamera", true);
        startActivityForResult(imagePicker, requestCode);
    }

    /**
     * Stores the path before loading it with Glide, so a recreated view can show the same photo
     * again from onViewCreated.
     */
    public final void showPassportPhoto(String path) {
        passportPhotoPath = path;
        RequestManager requestManager = Glide.with(activity);
        RequestBuilder<Drawable> requestBuilder = requestManager.load(new File(path));
        requestBuilder.into(binding6.layoutPassportPhoto.ivPassportPhoto);
        binding6.layoutPassportPhoto.ivDelete.setVisibility(View.VISIBLE);
    }

    public final void setupImageAdapter() {
        // The adapter is created once over imagePaths; later calls only refresh it because it
        // already reads the same list.
        if (imageAdapter == null) {
            imageAdapter = new ImageAdapter(imagePaths, this);
            binding6.rvIdProofImages.setAdapter(imageAdapter);
        } else imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_IMAGE_SLOT:
                if (resultCode == Activity.RESULT_OK) {
                    // Only the first picked image is used, matching the MaxNumber of 1 sent by
                    // launchImagePicker.
                    ArrayList<com.vincent.filepicker.filter.entity.ImageFile> pickedImages = data.getParcelableArrayListExtra("ResultPickImage");
                    if (pickedImages != null && !pickedImages.isEmpty()) {
                        try {
                            File compressedImage = compressImage(activity, pickedImages.get(0).getPath());
                            // Size is taken in whole KiB by integer division, so up to 1,049,599
                            // bytes pass: 1,049,599 / 1024 is 1024 and is accepted, while
                            // 1,049,600 gives 1025 and is rejected with a toast.
                            long length = compressedImage.length() / 1024;
                            if (length <= 1024) {
                                imagePaths.set(pendingImageIndex, compressedImage.getPath());
                                if (!imagePaths.isEmpty()) {
                                    setupImageAdapter();
                                }
                            } else {
                                ToastUtil.showToast(activity, getString(R.string.image_size_too_large));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case REQUEST_PASSPORT_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<com.vincent.filepicker.filter.entity.ImageFile> pickedImages = data.getParcelableArrayListExtra("ResultPickImage");
                    if (pickedImages != null && !pickedImages.isEmpty()) {
                        try {
                            File compressedImage = compressImage(activity, pickedImages.get(0).getPath());
                            long length = compressedImage.length() / 1024;
                            if (length <= 1024) {
                                showPassportPhoto(compressedImage.getPath());
                            } else {
                                ToastUtil.showToast(activity, getString(R.string.image_size_too_large));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_id_proof:
                StoragePermissionImagePicker.pickImageWithPermission(this, REQUEST_PASSPORT_PHOTO);
                break;
            case R.id.iv_delete:
                Glide.with(activity).clear(binding6.layoutPassportPhoto.ivPassportPhoto);
                binding6.layoutPassportPhoto.ivDelete.setVisibility(View.GONE);
                passportPhotoPath = null;
                break;
            case R.id.btn_next: {
                boolean isFormDataValid = true;
                // Checks run as an else-if chain, so only the first problem is reported: missing
                // type first, then both slots empty, then no passport photo.
                if (this.selectedIdProof == null) {
                    isFormDataValid = false;
                    binding6.tilIdProof.setError(getString(R.string.please_select_id_proof_type));
                } else if (imagePaths.get(0) == null && imagePaths.get(1) == null) {
                    isFormDataValid = false;
                    ToastUtil.showToast(activity, getString(R.string.please_select_id_proof_images));
                } else if (passportPhotoPath == null || passportPhotoPath.isEmpty()) {
                    isFormDataValid = false;
                    ToastUtil.showToast(activity, getString(R.string.please_select_passport_photo));
                }

                if (isFormDataValid) {
                    NewSmartCardRequest request = ((NewSmartCardRegistrationActivity) activity).request;
                    request.setIntIDProofTypeID(String.valueOf(selectedIdProof.getIntIDProofTypeID()));
                    // Only one ID proof image is sent: slot 0 when it is filled, otherwise slot 1.
                    if (imagePaths.get(0) != null) {
                        request.setStrIDProof(imagePaths.get(0));
                    } else if (imagePaths.get(1) != null) {
                        request.setStrIDProof(imagePaths.get(1));
                    }

                    request.setStrPhotoProof(passportPhotoPath);
                    NewSmartCardRegistrationActivity activity = (NewSmartCardRegistrationActivity) getActivity();
                    activity.updateStepIndicator(3);
                    activity.scrollToTop();
                    replaceFragment(this, R.id.fragment_container, activity.stepFourFragment);
                }

                break;
            }
            case R.id.tie_id_proof:
                // A new sheet and binding are built on every tap, and the adapter reads
                // idProofTypes, which stays empty until the fetch started in onViewCreated
                // succeeds.
                BottomSheetDialog mProofTypeSelectionBottomSheet = new BottomSheetDialog(activity);
                CategoryBottomSheetBinding bottomSheetBinding =
                        (CategoryBottomSheetBinding) DataBindingUtil.bind(LayoutInflater.from(activity).inflate(R.layout.category_bottomsheet, null, false));
                mProofTypeSelectionBottomSheet.setContentView(bottomSheetBinding.getRoot());
                bottomSheetBinding.tvTitle.setText(R.string.select_id_proof_type);
                bottomSheetBinding.searchLayout.setVisibility(View.GONE);
                bottomSheetBinding.rvCategory.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
                bottomSheetBinding.rvCategory.setAdapter(new IdProofTypeAdapter(idProofTypes, new IdProofTypeSelectCallback(this, mProofTypeSelectionBottomSheet)));
                mProofTypeSelectionBottomSheet.show();
                break;
            case R.id.tv_previous_step:
                // Returns to the previous step through the activity's back handling.
                activity.onBackPressed();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_registration_step_three;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On first creation the list is empty and gets imageSlotCount null slots plus a new
        // adapter. When the view is recreated the slots survive on the fragment, so the existing
        // adapter is attached to the new RecyclerView instead.
        if (imagePaths.isEmpty()) {
            // Remove all null
            imagePaths.removeAll(Collections.singleton(null));

            for (int i = 0; i < imageSlotCount; i++) {
                imagePaths.add(null);
            }

            setupImageAdapter();
        } else {
            binding6.rvIdProofImages.setAdapter(imageAdapter);
        }

        // Restores the passport preview for a photo picked before the view was recreated.
        if (passportPhotoPath != null && !passportPhotoPath.isEmpty()) {
            showPassportPhoto(passportPhotoPath);
        }

        AppCompatActivity mContext = this.activity;
        HashMap<String, Object> headerParams = new HashMap<>();
        // The type list is requested again on each view creation; IdProofTypesApiCallback clears
        // the list before adding, so repeated fetches don't duplicate entries.
        new ApiClient(mContext).requestTyped(1, headerParams, ApiConstants.GET_ID_PROOF_TYPES, new IdProofTypesApiCallback(this, mContext), IdProofTypesResponse.class);
    }
}
