#!/usr/bin/env bash
# Unpacks the AndroidX AARs that Maven copied to target/aars (classes into target/classes) and makes
# R and the resource apk with Debian's aapt. $1 is the framework-res.apk that aapt links against.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/aar
rm -rf "$out" target/generated-sources/r
mkdir -p "$out" target/classes target/generated-sources/r
res=() packages=com.bytedance.gromore
for f in target/aars/*.aar; do
  d="$out/$(basename "$f" .aar)"
  unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes
  if [ -d "$d/res" ]; then
    # Debian's aapt rejects the <id name="..."/> shorthand.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
    packages+=":$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
aapt package -f -m -M src/main/AndroidManifest.xml -I "$1" -S src/main/res "${res[@]}" --auto-add-overlay \
  --extra-packages "$packages" -J target/generated-sources/r -F target/app-res.apk
