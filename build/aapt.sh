#!/bin/bash
# Run by Maven (pom.xml) in generate-sources: unpacks each copied AAR, puts its classes.jar into
# target/classes, makes R for the app and every AAR package with Debian's aapt, and writes the
# test_config.properties that tells Robolectric where the manifest, resources and assets are.
set -e
framework="$1"
target=target
res_args=() packages=()
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/robolectric/com/android/tools"
for file in "$target"/aar/*.aar; do
    aar="${file%.aar}"
    rm -rf "$aar" && unzip -qo "$file" -d "$aar"
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes"
    [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
    -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$extra"
root=$(pwd)
cat > "$target/robolectric/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$target/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=sms.sherlar.statuslar.uzbek.quotes.proverbs
PROPS
