#!/usr/bin/env bash
# Run by Maven at generate-sources. For each app, aapt makes R (target/generated-sources/r) and the
# packed resources (target/<app>/resources.ap_) from src/<app> and the shared src/main/res, and a
# test_config.properties tells Robolectric where they are. It also takes the classes out of
# androidx.test:monitor's AAR, which Maven copied to target/monitor.
set -euo pipefail
cd "$(dirname "$0")"
root=$PWD
mkdir -p target/generated-sources/r
(cd target/monitor && jar xf monitor.aar classes.jar)
for app in koreanhantaiflash hantaikoreanflash bizjpcnflash bizcnflash; do
  config=target/$app/config/com/android/tools
  mkdir -p "$config"
  aapt package -f -m --auto-add-overlay -J target/generated-sources/r \
    -M src/$app/AndroidManifest.xml -S src/$app/res -S src/main/res -A src/$app/assets \
    -I /usr/share/android-framework-res/framework-res.apk -F target/$app/resources.ap_
  cat > "$config/test_config.properties" <<EOF
android_resource_apk=$root/target/$app/resources.ap_
android_merged_manifest=$root/src/$app/AndroidManifest.xml
android_merged_assets=$root/src/$app/assets
android_custom_package=jp.calvotra.$app
EOF
done
